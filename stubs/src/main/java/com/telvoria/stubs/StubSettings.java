/*
 * 替身程序（stand-in）：代替无法获得的E2E平台服务器，仅供开发和测试。
 * 本类读取替身的设置：stubs.properties，再以 -Dkey=value 系统属性和启动参数覆盖。
 */
package com.telvoria.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * 替身的设置。
 * 先读类路径上的stubs.properties，再由以"stubs."开头的系统属性覆盖，最后由调用方给的覆盖项覆盖。
 */
public final class StubSettings {

    /** 设置项的前缀 */
    public static final String PREFIX = "stubs.";

    private final Properties props = new Properties();

    private StubSettings() {
    }

    /**
     * 读取设置。
     * @param overrides 覆盖项，可以为null
     * @return 设置
     */
    public static StubSettings load(Properties overrides) {
        StubSettings settings = new StubSettings();
        try (InputStream in = StubSettings.class.getResourceAsStream("/stubs.properties")) {
            if (in != null) {
                settings.props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("读取stubs.properties失败", e);
        }
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(PREFIX)) {
                settings.props.setProperty(key, System.getProperty(key));
            }
        }
        if (overrides != null) {
            for (String key : overrides.stringPropertyNames()) {
                settings.props.setProperty(key, overrides.getProperty(key));
            }
        }
        return settings;
    }

    /**
     * 取设置值，去掉首尾空白；没有或为空时返回默认值。
     */
    public String get(String key, String defaultValue) {
        String value = props.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        return value.trim();
    }

    public String get(String key) {
        return get(key, null);
    }

    public int getInt(String key, int defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    /**
     * 取某前缀下的全部设置，键去掉前缀，按键排序。
     */
    public Map<String, String> withPrefix(String prefix) {
        Map<String, String> result = new LinkedHashMap<>();
        for (String key : new TreeSet<>(props.stringPropertyNames())) {
            if (key.startsWith(prefix)) {
                result.put(key.substring(prefix.length()), props.getProperty(key).trim());
            }
        }
        return result;
    }
}
