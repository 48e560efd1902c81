package app.models

/** The outline a confetti particle is drawn with. */
interface Shape
