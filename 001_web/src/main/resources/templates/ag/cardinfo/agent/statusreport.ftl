<#assign title="按代理商统计卡状态">
<#include "/report.ftl">
