<#assign title="按目的地统计">
<#include "/report.ftl">
