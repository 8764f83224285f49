/*
 * 替身程序（stand-in）：代替无法获得的E2E平台服务器，仅供开发和测试。
 * 本类是替身HTTP服务的通用记录库：各资源（accounts、organs、docs……）的记录都保存在内存中。
 */
package com.telvoria.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 通用记录库。
 * 每个资源的记录以其id字段区分；id字段默认是资源名的单数加"Id"（accounts -> accountId），
 * 可由设置 stubs.store.id-field.&lt;资源名&gt; 指定。线程安全，取出的记录都是副本。
 */
final class RecordStore {

    private final Map<String, String> idFields;

    private final Map<String, Map<String, ObjectNode>> resources = new HashMap<>();

    RecordStore(Map<String, String> idFields) {
        this.idFields = idFields;
    }

    /**
     * 资源的id字段。
     */
    String idField(String resource) {
        String field = idFields.get(resource);
        if (field != null) {
            return field;
        }
        String singular = resource.length() > 1 && resource.endsWith("s")
                ? resource.substring(0, resource.length() - 1) : resource;
        return singular + "Id";
    }

    /**
     * 保存记录：没有id的记录取新id；资源已有该id的记录时，以送来的非空字段更新它。
     * @return 保存后的记录（副本）
     */
    synchronized ObjectNode save(String resource, ObjectNode record) {
        String idField = idField(resource);
        String id = text(record, idField);
        if (id == null) {
            id = newId();
            record.put(idField, id);
        }
        Map<String, ObjectNode> records = resources.computeIfAbsent(resource, k -> new LinkedHashMap<>());
        ObjectNode kept = records.get(id);
        if (kept == null) {
            kept = record.deepCopy();
            records.put(id, kept);
        } else {
            Iterator<Map.Entry<String, JsonNode>> fields = record.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (!field.getValue().isNull()) {
                    kept.set(field.getKey(), field.getValue().deepCopy());
                }
            }
        }
        return kept.deepCopy();
    }

    /**
     * 按id取记录（副本），没有时返回null。
     */
    synchronized ObjectNode get(String resource, String id) {
        Map<String, ObjectNode> records = resources.get(resource);
        ObjectNode record = records == null || id == null ? null : records.get(id);
        return record == null ? null : record.deepCopy();
    }

    /**
     * 资源的全部记录（副本），按保存的先后。
     */
    synchronized List<ObjectNode> list(String resource) {
        List<ObjectNode> result = new ArrayList<>();
        Map<String, ObjectNode> records = resources.get(resource);
        if (records != null) {
            for (ObjectNode record : records.values()) {
                result.add(record.deepCopy());
            }
        }
        return result;
    }

    /**
     * 新的随机id。
     */
    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 字段的文本值；没有、为null或为空时返回null。容器节点没有文本值。
     */
    static String text(JsonNode node, String field) {
        if (node == null || !node.isObject()) {
            return null;
        }
        JsonNode value = node.get(field);
        if (value == null || value.isNull() || value.isContainerNode()) {
            return null;
        }
        String text = value.asText();
        return text.trim().isEmpty() ? null : text;
    }
}
