/*
 * 替身程序（stand-in）：代替无法获得的设备物品服务（003_sdk的ThingManagementSDK所调用），仅供开发和测试。
 */
package com.telvoria.stubs;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 物品服务的替身，命令在"cmd"键中。
 * SendData保存某mac的data；GetPicture、GetVideo答该mac所存的data，没有时答FAIL及Info说明。
 * 回答的键：Status、Info、Mac、Data。
 */
final class ThingStub extends SocketStub {

    /** mac -> 最近送来的data */
    private final Map<String, String> data = new HashMap<>();

    ThingStub(StubSettings settings, String host) throws IOException {
        super("thing", host, settings.getInt("stubs.thing.port", 18913));
    }

    @Override
    protected ObjectNode handle(ObjectNode request) {
        String cmd = request.path("cmd").asText("");
        String mac = RecordStore.text(request, "mac");
        switch (cmd) {
            case "SendData":
                String value = RecordStore.text(request, "data");
                if (mac == null || value == null) {
                    return fail("缺少mac或data");
                }
                data.put(mac, value);
                return reply(mac);
            case "GetPicture":
            case "GetVideo":
                if (mac == null) {
                    return fail("缺少mac");
                }
                if (!data.containsKey(mac)) {
                    return fail("没有mac为" + mac + "的数据");
                }
                return reply(mac);
            default:
                return fail("不认得的cmd：" + cmd);
        }
    }

    private ObjectNode reply(String mac) {
        ObjectNode reply = success();
        reply.put("Mac", mac);
        reply.put("Data", data.get(mac));
        return reply;
    }
}
