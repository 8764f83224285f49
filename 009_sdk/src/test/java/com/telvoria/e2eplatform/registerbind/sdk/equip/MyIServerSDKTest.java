/*
 * Integration tests that call MyIServerSDK on the server whose host and HTTP port StandIn.get()
 * gives, under the "rbsvr" context and always with the token "t". One test registers two organs,
 * binds one youpie and reads the serial, checking each through the matching query. Another checks
 * that an app-version query carries its name filter, and the last checks that a null organ does
 * not get "10000", the status these tests treat as success. The one SDK instance is built when the
 * class loads, so every test talks to the same server.
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.telvoria.e2eplatform.core.dto.app.AppDTO;
import com.telvoria.e2eplatform.core.dto.app.AppVerDTO;
import com.telvoria.e2eplatform.core.dto.bind.iserver.IServerDeviceBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class MyIServerSDKTest {

    private static final MyIServerSDK SDK = MyIServerSDK.getInstance(
            StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");

    private static OrganDTO organ(String name) {
        OrganDTO organ = new OrganDTO();
        organ.setOrganName(name);
        return organ;
    }

    @Test
    public void registeredOrgansAndBoundYoupiesComeBackFromQueries() {
        // The random UUID keeps these names apart from records left on the same server by earlier
        // runs or other tests.
        String name = "organ-" + UUID.randomUUID();
        assertEquals("10000", SDK.registerOrgan(organ(name + "-a"), "t").getStatus());
        assertEquals("10000", SDK.registerOrgan(organ(name + "-b"), "t").getStatus());
        List<String> names = new ArrayList<>();
        // Other organs may be listed too, so only containment is checked, and the listed names go
        // into the failure message.
        for (OrganDTO listed : SDK.queryOrganOfIServer("t").getResult()) {
            names.add(listed.getOrganName());
        }
        assertTrue(names.toString(), names.contains(name + "-a") && names.contains(name + "-b"));

        IServerDeviceBindInfoDTO bind = new IServerDeviceBindInfoDTO();
        bind.setObjId("youpie-" + UUID.randomUUID());
        bind.setBindStatus("1");
        assertEquals("10000", SDK.bindYoupie2IServer(Collections.singletonList(bind), "t").getStatus());
        assertEquals("1", SDK.getIServerDeviceBindInfo(bind.getObjId(), "t").getResult().getBindStatus());

        assertEquals(StandIn.get().getSettings().get("stubs.iserver.sn"), SDK.getIServerSN("t").getResult());
    }

    @Test
    public void appQueriesSendTheFilter() {
        String name = "app-" + UUID.randomUUID();
        AppDTO app = new AppDTO();
        app.setName(name + "-a");
        // The same AppDTO is renamed and sent again, so each call must send the object as it
        // stands at call time, leaving apps ending -a and -b.
        SDK.bind3Thsystem2IServer(app, "t");
        app.setName(name + "-b");
        SDK.bind3Thsystem2IServer(app, "t");
        AppVerDTO installed = new AppVerDTO();
        installed.setName(name + "-b");
        // Only the -b app may come back, which shows that the name set on installed reached the
        // server as a filter.
        List<AppVerDTO> listed = SDK.queryAppVerOfIServerUpgradeable(installed, null, null, "t").getResult();
        assertEquals(1, listed.size());
        assertEquals(name + "-b", listed.get(0).getName());
    }

    @Test
    public void organWithoutDataIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.registerOrgan(null, "t").getStatus());
    }
}
