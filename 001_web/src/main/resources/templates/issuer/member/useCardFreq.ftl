<#assign title="按用卡频次统计">
<#include "/report.ftl">
