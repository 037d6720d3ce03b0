package com.lanvozo.shipper.http.gsontypeAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

object GsGsonTypeAdapter {

    // 将boolean类型转换为String类型
    // 定义一个 TypeAdapter 来处理 boolean 类型转换为 String 类型
    @JvmField
    val StringTypeAdapter = object : TypeAdapter<String>() {
        override fun write(out: JsonWriter, value: String) {
            // 直接输出 String 类型的值
            out.value(value)
        }

        override fun read(reader: JsonReader): String {
            // 检查下一个 token 的类型
            return when (val token = reader.peek()) {
                // Booleans become "true" or "false" so boolean fields can land in String
                // properties.
                JsonToken.BOOLEAN -> {
                    // 读取 boolean 类型的值并转换为 String
                    reader.nextBoolean().toString()
                }
                // JSON null reads as "", so a String field never gets null from this adapter.
                JsonToken.NULL -> {
                    // 如果值为 null，返回空字符串
                    reader.nextNull() // 必须读取 null 值
                    ""
                }
                else -> {
                    // 如果已经是 String 类型，直接读取
                    reader.nextString()
                }
            }
        }
    }

    // 定义一个 TypeAdapter 来处理 Double 类型转换为 BigDecimal 类型
    @JvmField
    val bigDecimalTypeAdapter = object : TypeAdapter<BigDecimal>() {
        override fun write(out: JsonWriter, value: BigDecimal) {
            // 直接输出 BigDecimal 类型的值
            out.value(value)
        }

        override fun read(reader: JsonReader): BigDecimal {
            // 检查下一个 token 的类型
            return if (reader.peek() == JsonToken.NULL) {
                // 如果值为 null，读取 null 并返回默认值（例如 0）
                reader.nextNull()
                // Null reads as zero, so a missing value and 0 look the same afterwards.
                BigDecimal("0")
            } else {
                // 读取 JSON 字符串并转换为 BigDecimal
                BigDecimal(reader.nextString())
            }
        }
    }
}
