package app.tapgesture
