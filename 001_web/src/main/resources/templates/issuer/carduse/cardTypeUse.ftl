<#assign title="按卡种统计使用">
<#include "/report.ftl">
