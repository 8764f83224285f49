<#assign title="按卡类型统计销售趋势">
<#include "/report.ftl">
