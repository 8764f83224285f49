/*
 * 替身程序（stand-in）：代替无法获得的设备位置服务（003_sdk的PositionManagementSDK所调用），仅供开发和测试。
 */
package com.telvoria.stubs;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 位置服务的替身，命令在"CMD"键中。
 * GetPositionAll、GetBuildingAll、GetPosition答ResetBuildingInfo、UpdatePosition、SetENV最近所设的值，
 * 初始值取自设置 stubs.position.&lt;字段&gt;。
 */
final class PositionStub extends SocketStub {

    /** 楼宇信息字段（ResetBuildingInfo所设、GetBuildingAll所答） */
    private static final List<String> BUILDING = Arrays.asList(
            "Info", "Floor", "Room", "Position_desc", "Map", "Map_X", "Map_Y");

    /** 地理位置字段（UpdatePosition可设） */
    private static final List<String> GEO = Arrays.asList(
            "Longitude", "Latitude", "Country", "City", "District", "Street", "Deviation");

    /** GetPosition所答的字段 */
    private static final List<String> POSITION = Arrays.asList("Longitude", "Latitude", "Deviation");

    /** 当前的值，键为报文字段名 */
    private final Map<String, String> values = new LinkedHashMap<>();

    /** 定位方式（SetENV所设）；客户端的回答DTO没有这个字段，故不在回答中 */
    private String method;

    PositionStub(StubSettings settings, String host) throws IOException {
        super("position", host, settings.getInt("stubs.position.port", 18912));
        for (String field : BUILDING) {
            values.put(field, settings.get("stubs.position." + field));
        }
        for (String field : GEO) {
            values.put(field, settings.get("stubs.position." + field));
        }
        this.method = settings.get("stubs.position.Method");
    }

    @Override
    protected ObjectNode handle(ObjectNode request) {
        String cmd = request.path("CMD").asText("");
        switch (cmd) {
            case "GetPositionAll":
                ObjectNode all = success();
                for (Map.Entry<String, String> value : values.entrySet()) {
                    if (value.getValue() != null) {
                        all.put(value.getKey(), value.getValue());
                    }
                }
                return all;
            case "GetBuildingAll":
                return answer(BUILDING);
            case "GetPosition":
                return answer(POSITION);
            case "ResetBuildingInfo":
                return set(request, BUILDING, "没有楼宇信息字段（" + BUILDING + "）");
            case "UpdatePosition":
                // 没有送位置字段时，重新定位得到的仍是当前位置
                ObjectNode updated = set(request, GEO, null);
                return updated != null ? updated : answer(POSITION);
            case "SetENV":
                String newMethod = RecordStore.text(request, "Method");
                if (newMethod == null) {
                    return fail("缺少Method");
                }
                method = newMethod;
                return success();
            default:
                return fail("不认得的CMD：" + cmd);
        }
    }

    private ObjectNode answer(List<String> fields) {
        ObjectNode reply = success();
        for (String field : fields) {
            if (values.get(field) != null) {
                reply.put(field, values.get(field));
            }
        }
        return reply;
    }

    /**
     * 以请求中非空的字段替换当前值。
     * @param missing 一个字段都没有时的FAIL说明；为null时返回null
     */
    private ObjectNode set(ObjectNode request, List<String> fields, String missing) {
        boolean any = false;
        for (String field : fields) {
            String value = RecordStore.text(request, field);
            if (value != null) {
                values.put(field, value);
                any = true;
            }
        }
        if (!any) {
            return missing == null ? null : fail(missing);
        }
        return answer(fields);
    }
}
