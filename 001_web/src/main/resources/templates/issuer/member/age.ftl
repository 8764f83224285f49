<#assign title="按年龄统计">
<#include "/report.ftl">
