/*
 * Concatenates byte arrays and pads data with zeros up to a multiple of a block length.
 */
package com.velveria.lib.ble.tools.verify.utils

/**
 *@package : com.velveria.lib.ble.tools.verify.utils
 */
class ByteArrUtil{
    companion object {

        fun appendBytes(first: ByteArray, second: ByteArray):ByteArray{
            // When one side is empty, the other array itself is returned, not a copy.
            if(first.isEmpty())return second
            if(second.isEmpty())return first
            val data = ByteArray(first.size+second.size)
            System.arraycopy(first,0,data,0,first.size)
            System.arraycopy(second,0,data,first.size,second.size)
            return data
        }


        fun appendZero(data: ByteArray,targetLength:Int):ByteArray{
            // Pads by targetLength minus the remainder: 10 bytes with target 8 gets 6 zeros,
            // reaching 16. A targetLength of 0 throws ArithmeticException.
            data.size.rem(targetLength).apply {
                return if(this==0){
                     data
                }else{
                    appendBytes(data,ByteArray(targetLength-this))
                }
            }
        }
    }
}
