(function () {
    document.querySelectorAll('[class*="download"]').forEach(function (e) { e.style.display = 'none'; });
})();
