<#assign title="按居住地统计">
<#include "/report.ftl">
