<#assign title="按代理商统计销售">
<#include "/report.ftl">
