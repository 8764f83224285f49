/*
 * Checks how ResponseData copies paging from a Spring Data Page, and which keys its JSON drops.
 */
package com.telvoria.e2eplatform.core.dto.common;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;

public class ResponseDataTest {

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * PageRequest is zero-based, so index 2 is the third page. The expected totalPage "3" is
     * ceil(45 / 20), and currPage stays "2" rather than becoming 3. The last assertion requires
     * the four-count constructor to give exactly the same JSON text.
     */
    @Test
    public void pagingIsCopiedFromThePageAndStaysZeroBased() throws Exception {
        // the last page (index 2) of 45 rows in pages of 20 holds 5 rows
        List<String> lastPage = Arrays.asList("r41", "r42", "r43", "r44", "r45");
        ResponseData<List<String>> data = new ResponseData<>(new PageImpl<>(lastPage, new PageRequest(2, 20), 45));

        assertEquals("10000", data.getStatus());
        assertEquals("success!", data.getMsg());
        assertEquals("20", data.getPageSize());
        assertEquals("2", data.getCurrPage());
        assertEquals("45", data.getTotalRows());
        assertEquals("3", data.getTotalPage());
        // the count constructor takes (pageSize, pageNumber, totalSize, totalPages) and must say the same
        assertEquals(mapper.writeValueAsString(data), mapper.writeValueAsString(new ResponseData<>(20, 2, 45, 3)));
    }

    /**
     * With a null Page, all four paging keys are absent, and an empty result list is dropped too.
     * A two-string constructor with an empty msg keeps only status.
     */
    @Test
    public void unsetPagingAndAnEmptyResultAreLeftOutOfTheJson() throws Exception {
        ResponseData<List<String>> noPage = new ResponseData<>((Page) null);
        noPage.setResult(Collections.<String>emptyList());
        assertEquals(mapper.readTree("{\"status\":\"10000\",\"msg\":\"success!\"}"), mapper.valueToTree(noPage));

        ResponseData<String> failed = new ResponseData<>("99999", "");
        assertEquals(mapper.readTree("{\"status\":\"99999\"}"), mapper.valueToTree(failed));
    }
}
