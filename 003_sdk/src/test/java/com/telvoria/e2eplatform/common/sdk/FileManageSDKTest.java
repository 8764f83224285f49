/*
 * Checks the file client against the HTTP server from StandIn.get(). Documents created, renamed
 * and queried through it must come back with the expected names, directory and order, and a null
 * document must be refused. That server lives for the whole test JVM, so each run tags its
 * documents with a fresh random type. Queries then see only that run's uploads.
 */
package com.telvoria.e2eplatform.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class FileManageSDKTest {

    private static final String TOKEN = "t";

    /**
     * Builds a client from the shared server's host and HTTP port, passing the port as a string
     * and "commonsvr" as the third argument.
     */
    private static FileManageSDK sdk() {
        return FileManageSDK.getInstance(StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "commonsvr");
    }

    private static E2eDocDTO doc(String name, String dirId, String type) {
        E2eDocDTO doc = new E2eDocDTO();
        doc.setDocName(name);
        doc.setDirId(dirId);
        doc.setDocType1(type);
        return doc;
    }

    @Test
    public void uploadedAndModifiedDocsComeBackFromQueries() {
        String type = UUID.randomUUID().toString();
        // The id of the new directory, whose parent argument is null, becomes the dirId of both
        // uploads.
        String dirId = sdk().createDir("dir", null, TOKEN).getResult().getDocId();
        String first = sdk().uploadFile(doc("a.txt", dirId, type), TOKEN).getResult().getDocId();
        sdk().uploadFile(doc("b.txt", dirId, type), TOKEN);

        // "10000" is the status these tests expect from an accepted call. Refusals are checked
        // only by its absence.
        assertEquals("10000", sdk().modifyDoc(first, "a2.txt", TOKEN).getStatus());
        E2eDocDTO got = sdk().getDoc(first, TOKEN).getResult();
        assertEquals("a2.txt", got.getDocName());
        assertEquals(dirId, got.getDirId());

        E2eDocDTO query = new E2eDocDTO();
        query.setDocType1(type);
        List<E2eDocDTO> docs = sdk().queryDoc(query, null, null, TOKEN).getResult();
        assertEquals(2, docs.size());
        // The query must return the documents in upload order, so the renamed first upload comes
        // before b.txt.
        assertEquals(first, docs.get(0).getDocId());
        assertEquals("b.txt", docs.get(1).getDocName());
    }

    @Test
    public void uploadWithoutDocIsRefused() {
        ResponseData<E2eDocDTO> answer = sdk().uploadFile(null, TOKEN);
        assertNotEquals("10000", answer.getStatus());
    }
}
