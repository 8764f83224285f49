<#-- 报表页面的公共布局：页面标题为报表名称 -->
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>${title}</title>
</head>
<body>
<h1>${title}</h1>
</body>
</html>
