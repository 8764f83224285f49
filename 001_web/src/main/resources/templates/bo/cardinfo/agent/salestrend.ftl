<#assign title="按代理商统计销售趋势">
<#include "/report.ftl">
