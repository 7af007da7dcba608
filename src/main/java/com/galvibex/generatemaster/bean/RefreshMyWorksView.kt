/*
 * Has no properties, so an instance conveys nothing beyond its type.
 */
package com.galvibex.generatemaster.bean

class RefreshMyWorksView
