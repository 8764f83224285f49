/*
 * Integration tests for ProjectSDK against the server StandIn.get() gives. Projects are created
 * without ids, renamed by id, fetched and filtered by a random type, and approving a created
 * project must keep its id. An unknown id must not get "10000", and the two extra arguments of the
 * create, modify and approve calls are always null here.
 */
package com.telvoria.e2eplatform.registerbind.sdk.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.core.dto.people.ProjectDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class ProjectSDKTest {

    private static final ProjectSDK SDK = ProjectSDK.getInstance(
            StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");

    private static ProjectDTO project(String id, String name, String type) {
        ProjectDTO project = new ProjectDTO();
        project.setProjectId(id);
        project.setProjectName(name);
        project.setProjectType(type);
        return project;
    }

    @Test
    public void createdAndModifiedProjectsComeBackFromQueries() {
        String type = "type-" + UUID.randomUUID();
        ProjectDTO first = SDK.createProject(project(null, "bridge", type), null, null, "t").getResult();
        ProjectDTO second = SDK.createProject(project(null, "tunnel", type), null, null, "t").getResult();
        assertEquals("bridge", first.getProjectName());

        // The type is null in the change, yet the get below still expects the original type, so
        // the modify must keep unset fields.
        assertEquals("10000", SDK.modifyProject(project(first.getProjectId(), "dam", null), null, null, "t").getStatus());
        ProjectDTO got = SDK.getProject(first.getProjectId(), "t").getResult();
        assertEquals("dam", got.getProjectName());
        assertEquals(type, got.getProjectType());

        List<ProjectDTO> listed = SDK.queryProject(project(null, null, type), null, null, "t").getResult();
        assertEquals(2, listed.size());
        // The random type restricts the list to the two projects created here, which are expected
        // in creation order.
        assertEquals(first.getProjectId(), listed.get(0).getProjectId());
        assertEquals(second.getProjectId(), listed.get(1).getProjectId());
    }

    @Test
    public void approvingAProjectKeepsItsId() {
        ProjectDTO created = SDK.createProject(project(null, "canal", null), null, null, "t").getResult();
        // The created DTO, carrying the id from its create answer, is passed straight to
        // createProjectApprove.
        ProjectDTO approved = SDK.createProjectApprove(created, null, null, "t").getResult();
        assertEquals(created.getProjectId(), approved.getProjectId());
    }

    @Test
    public void unknownProjectIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getProject("no-such-project", "t").getStatus());
    }
}
