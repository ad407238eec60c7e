document.querySelectorAll('header, footer, .ad').forEach(function (e) { e.remove(); });
