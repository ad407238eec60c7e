document.querySelectorAll('.download-bar, .ad').forEach(function (e) { e.remove(); });
