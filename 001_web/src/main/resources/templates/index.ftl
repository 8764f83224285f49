<#assign title="脉卡概要统计系统">
<#include "/report.ftl">
