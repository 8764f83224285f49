<#assign title="按卡类型统计销售">
<#include "/report.ftl">
