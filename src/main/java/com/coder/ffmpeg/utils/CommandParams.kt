/*
 * Builds an ffmpeg argument list through chainable appends, starting with the program name and -y;
 * get copies the current list into a new array.
 */
package com.coder.ffmpeg.utils

/**
 * 指令参数
 */
open class CommandParams() {
    private val data = mutableListOf<String?>("ffmpeg", "-y")

    fun append(param: String?): CommandParams {
        data.add(param)
        return this
    }

    /**
     * A null Int or Long is stored as the text null, unlike a null String, which is stored as
     * null.
     */
    fun append(param: Int?): CommandParams {
        data.add("$param")
        return this
    }

    fun append(param: Long?): CommandParams {
        data.add("$param")
        return this
    }

    fun remove(param: String?): CommandParams{
        for (i in data.size - 1 downTo 0) {
            if (param == data[i]) data.removeAt(i)
        }
        return this
    }

    fun get(): Array<String?> {
        return data.toTypedArray()
    }

    fun clear():CommandParams{
        data.clear()
        return this
    }

}
