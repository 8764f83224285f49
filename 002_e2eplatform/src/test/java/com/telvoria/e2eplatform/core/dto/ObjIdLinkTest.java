/*
 * Checks that the own id setter of each listed DTO also fills objId, and that a later setObjId
 * leaves that id as it was. IServerDTO is tested separately because its equipment serial fills
 * both platformId and objId. assertLinked takes the setter and getter as method references, so one
 * generic helper covers every type and labels a failure with the class's simple name.
 */
package com.telvoria.e2eplatform.core.dto;

import static org.junit.Assert.assertEquals;

import com.telvoria.e2eplatform.core.dto.common.E2EBaseObject;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipModelDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipModelVerDTO;
import com.telvoria.e2eplatform.core.dto.equip.IServerDTO;
import com.telvoria.e2eplatform.core.dto.equip.PackCodeDTO;
import com.telvoria.e2eplatform.core.dto.equip.PlatformDTO;
import com.telvoria.e2eplatform.core.dto.equip.SimcardDTO;
import com.telvoria.e2eplatform.core.dto.equip.ThirdSystemDTO;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.dto.location.AddressInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountFeatureDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerMapDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.telvoria.e2eplatform.core.dto.people.ProjectDTO;
import com.telvoria.e2eplatform.core.dto.thingblock.ThingblockDTO;

import java.util.function.BiConsumer;
import java.util.function.Function;

import org.junit.Test;

public class ObjIdLinkTest {

    @Test
    public void eachIdSetterAlsoFillsObjIdOneWay() {
        // Sixteen DTOs are checked, each from a new instance, so no state carries over between
        // them.
        assertLinked(new PlatformDTO(), PlatformDTO::setPlatformId, PlatformDTO::getPlatformId);
        assertLinked(new CustomerMapDTO(), CustomerMapDTO::setMapId, CustomerMapDTO::getMapId);
        assertLinked(new OrganDTO(), OrganDTO::setOrganId, OrganDTO::getOrganId);
        assertLinked(new CustomerDTO(), CustomerDTO::setCustomerId, CustomerDTO::getCustomerId);
        assertLinked(new AccountDTO(), AccountDTO::setAccountId, AccountDTO::getAccountId);
        assertLinked(new AccountFeatureDTO(), AccountFeatureDTO::setFeatureId, AccountFeatureDTO::getFeatureId);
        assertLinked(new EquipDTO(), EquipDTO::setEquipSn, EquipDTO::getEquipSn);
        assertLinked(new E2eDocDTO(), E2eDocDTO::setDocId, E2eDocDTO::getDocId);
        assertLinked(new ThingblockDTO(), ThingblockDTO::setThingblockId, ThingblockDTO::getThingblockId);
        assertLinked(new EquipModelDTO(), EquipModelDTO::setModelId, EquipModelDTO::getModelId);
        assertLinked(new EquipModelVerDTO(), EquipModelVerDTO::setMversionId, EquipModelVerDTO::getMversionId);
        assertLinked(new AddressInfoDTO(), AddressInfoDTO::setAddressId, AddressInfoDTO::getAddressId);
        assertLinked(new ProjectDTO(), ProjectDTO::setProjectId, ProjectDTO::getProjectId);
        assertLinked(new ThirdSystemDTO(), ThirdSystemDTO::setSystemId, ThirdSystemDTO::getSystemId);
        assertLinked(new PackCodeDTO(), PackCodeDTO::setPackcodeNo, PackCodeDTO::getPackcodeNo);
        assertLinked(new SimcardDTO(), SimcardDTO::setCardIccid, SimcardDTO::getCardIccid);
    }

    @Test
    public void iServerSerialFillsPlatformIdAndObjIdUntilPlatformIdIsSetAgain() {
        IServerDTO iServer = new IServerDTO();
        iServer.setEquipmentSn("SN-9");
        assertEquals("SN-9", iServer.getEquipmentSn());
        // The serial also lands in platformId and objId, so a freshly filled IServerDTO is
        // identified by its serial.
        assertEquals("SN-9", iServer.getPlatformId());
        assertEquals("SN-9", iServer.getObjId());

        // Setting platformId afterwards moves both platformId and objId to P-2 while the serial
        // stays SN-9, so the last write decides objId.
        iServer.setPlatformId("P-2");
        assertEquals("P-2", iServer.getPlatformId());
        assertEquals("P-2", iServer.getObjId());
        assertEquals("SN-9", iServer.getEquipmentSn());
    }

    /**
     * T is bounded by E2EBaseObject so that getObjId and setObjId can be called whatever the
     * concrete type.
     */
    private static <T extends E2EBaseObject> void assertLinked(T dto, BiConsumer<T, String> setId,
            Function<T, String> getId) {
        String name = dto.getClass().getSimpleName();
        // The same value id-1 has to come back from the own getter and from getObjId.
        setId.accept(dto, "id-1");
        assertEquals(name, "id-1", getId.apply(dto));
        assertEquals(name, "id-1", dto.getObjId());
        // the link runs one way: a later objId leaves the own id alone
        dto.setObjId("obj-2");
        assertEquals(name, "id-1", getId.apply(dto));
    }
}
