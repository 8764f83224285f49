/*
 * Project record of name, number, type, status and creation time, all kept as strings over
 * BindElementDTO. setProjectId also writes the inherited objId; the other setters only assign
 * their field.
 */
package com.telvoria.e2eplatform.core.dto.people;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class ProjectDTO extends BindElementDTO {

    private String projectId;
    private String projectName;
    private String projectNo;
    private String projectType;
    private String projectStatus;
    /**
     * A String passed on as given; no date is parsed or checked here.
     */
    private String createTime;

    public String getProjectId() {
        return projectId;
    }

    /**
     * Copies the id into objId as well; setting objId later does not change projectId.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
        this.setObjId(projectId);
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
