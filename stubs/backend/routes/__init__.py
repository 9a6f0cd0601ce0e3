# Route modules of the backend stand-in: each declares ROUTES = {(method, path): handler}.
