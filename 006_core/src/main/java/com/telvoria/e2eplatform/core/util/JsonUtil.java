/*
 * Renders an object as JSON through the default JsonMapper, for log output.
 */
package com.telvoria.e2eplatform.core.util;

import com.telvoria.e2eplatform.core.mapper.JsonMapper;

/**
 * JSON工具类：日志中输出对象
 */
public class JsonUtil {

    /**
     * 对象转JSON字符串；无法转换时返回对象的toString
     */
    public static String toJson(Object object) {
        try {
            return JsonMapper.defaultMapper().toJson(object);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException falls back to String.valueOf; any other exception
            // still propagates.
            return String.valueOf(object);
        }
    }
}
