/*
 * Empty marker interface; the stream callback casts its holder to AiStreamCallback before use.
 */
package com.galvibex.generatemaster.manager;

public interface ChatListener {
}
