<#macro section title entries>
<#if entries?? && entries?has_content>
<h2>${title}</h2>
<table>
    <tr><th>Name</th><th>Description</th></tr>
<#list entries as entryName, entry>
    <tr><td>${entryName?html}</td><td>${((entry.description)!"")?html}</td></tr>
</#list>
</table>
</#if>
</#macro>
<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>${(displayName!name!"Prefab")?html}</title>
</head>
<body>
<h1>${(displayName!name!"Prefab")?html}</h1>
<#if description??>
<p>${description?html}</p>
</#if>
<@section "Properties" properties!/>
<@section "Events" events!/>
<@section "Methods" methods!/>
</body>
</html>
