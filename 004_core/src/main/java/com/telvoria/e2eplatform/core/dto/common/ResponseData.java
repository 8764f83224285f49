/*
 * Uniform response envelope holding a status code, a message, optional paging figures kept as
 * strings, and a generic result. The constructors set success status 10000 with the message
 * success!, or take the code and message from a service exception or from explicit arguments.
 * Paging fields stay null unless a paging constructor sets them, and NON_EMPTY inclusion then
 * leaves them out.
 */
package com.telvoria.e2eplatform.core.dto.common;

import com.telvoria.e2eplatform.core.exception.E2EServiceException;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.springframework.data.domain.Page;

/**
 * 通用响应报文
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class ResponseData<T> implements Serializable {

    /**
     * 状态码 10000成功，其他异常
     */
    private String status;

    /**
     * 返回消息
     */
    private String msg;

    /**
     * 分页相关
     */
    private String pageSize;  // 页面大小
    private String currPage;  // 当前页
    private String totalRows; // 总行数
    private String totalPage; // 总页数

    /**
     * 返回的数据
     */
    T result;

    public ResponseData() {
        this.setStatus("10000");
        this.setMsg("success!");
    }

    /**
     * Copies Spring Data paging figures as strings; getNumber is zero-based, so the first page
     * reports currPage 0. For example, 45 rows with a page size of 20 give pageSize 20, totalPage
     * 3 and totalRows 45. A null page leaves the paging fields unset.
     */
    public ResponseData(Page page) {
        this.setStatus("10000");
        this.setMsg("success!");
        if (null != page) {
            this.setPageSize(page.getSize() + "");
            this.setTotalPage(page.getTotalPages() + "");
            this.setCurrPage(page.getNumber() + "");
            this.setTotalRows(page.getTotalElements() + "");
        }
    }

    /**
     * Parameters arrive in the order size, number, total rows, total pages and are stored
     * unchanged, so pageNumber keeps whatever base the caller uses.
     */
    public ResponseData(int pageSize, int pageNumber, int totalSize, int totalPages) {
        this.setStatus("10000");
        this.setMsg("success!");
        this.setPageSize(pageSize + "");
        this.setTotalPage(totalPages + "");
        this.setCurrPage(pageNumber + "");
        this.setTotalRows(totalSize + "");
    }

    public ResponseData(E2EServiceException e) {
        this.setStatus(e.getErrorCode());
        this.setMsg(e.getMessage());
    }

    public ResponseData(String errorCode, String msg) {
        this.setStatus(errorCode);
        this.setMsg(msg);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getCurrPage() {
        return currPage;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
