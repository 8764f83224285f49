<#assign title="持卡人数统计">
<#include "/report.ftl">
