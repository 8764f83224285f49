<#assign title="按籍贯统计">
<#include "/report.ftl">
