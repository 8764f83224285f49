<#assign title="发卡销量趋势统计">
<#include "/report.ftl">
