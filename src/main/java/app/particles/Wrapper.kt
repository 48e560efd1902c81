package app.particles

/** The rotation setting of a party's particles; the no-argument form is the default rotation. */
class Wrapper
