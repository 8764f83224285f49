/*
 * Wraps one Jackson ObjectMapper behind a shared default instance and turns Jackson's checked
 * write failure into an IllegalArgumentException.
 */
package com.telvoria.e2eplatform.core.mapper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON转换工具：对象转JSON字符串
 */
public class JsonMapper {

    private static final JsonMapper DEFAULT_MAPPER = new JsonMapper();

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * 默认的转换器，输出对象的全部属性
     */
    public static JsonMapper defaultMapper() {
        return DEFAULT_MAPPER;
    }

    /**
     * 对象转JSON字符串
     */
    public String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            // Unchecked, so callers need no throws clause; the Jackson cause is kept.
            throw new IllegalArgumentException("对象转JSON失败", e);
        }
    }
}
