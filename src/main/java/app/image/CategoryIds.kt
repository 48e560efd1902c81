package app.image

/** The extra information an app.error.AppException may carry; no code in the tree fills it yet. */
class CategoryIds
