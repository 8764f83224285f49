<#assign title="发卡销售总量统计">
<#include "/report.ftl">
