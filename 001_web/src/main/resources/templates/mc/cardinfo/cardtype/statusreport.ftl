<#assign title="按卡类型统计卡状态">
<#include "/report.ftl">
