(function () {
    function text(item, key) {
        var e = item.querySelector('[class*="' + key + '"]');
        return e ? e.textContent.trim() : '';
    }
    document.querySelectorAll('[class*="download"]').forEach(function (e) { e.style.display = 'none'; });
    if (window.smTopListHooked) return;
    window.smTopListHooked = true;
    document.addEventListener('click', function (event) {
        var item = event.target.closest('li');
        if (!item) return;
        event.preventDefault();
        var img = item.querySelector('img');
        INJECT_OBJ.onSmResult(text(item, 'name') || text(item, 'title'), text(item, 'author'),
            img ? img.src : '', text(item, 'desc'));
    }, true);
})();
