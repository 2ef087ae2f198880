// Injected into the pages of the sign-in: a WebView does not hand request bodies to the app, so the page reports
// what it posts to the app's "formDataRecorder" (WebFormDataRecorder), keyed by the absolute URL that the app's
// request interception then sends.
(function () {
    function absolute(url) {
        var link = document.createElement('a');
        link.href = url || location.href;
        return link.href;
    }
    function recordForm(form) {
        if ((form.method || 'get').toLowerCase() === 'post') {
            formDataRecorder.recordFormData(absolute(form.action), new URLSearchParams(new FormData(form)).toString());
        }
    }
    document.addEventListener('submit', function (event) { recordForm(event.target); }, true);
    var submit = HTMLFormElement.prototype.submit;
    HTMLFormElement.prototype.submit = function () { recordForm(this); return submit.apply(this, arguments); };
    var open = XMLHttpRequest.prototype.open;
    var send = XMLHttpRequest.prototype.send;
    XMLHttpRequest.prototype.open = function (method, url) { this.recordedUrl = absolute(url); return open.apply(this, arguments); };
    XMLHttpRequest.prototype.send = function (body) {
        if (body != null) formDataRecorder.recordBody(this.recordedUrl, String(body));
        return send.apply(this, arguments);
    };
    if (window.fetch) {
        var fetch = window.fetch;
        window.fetch = function (input, init) {
            if (init && init.body != null) formDataRecorder.recordBody(absolute(typeof input === 'string' ? input : input.url), String(init.body));
            return fetch.apply(this, arguments);
        };
    }
})();
