package app.nav

/** A navigation command sent through a router's channel: PopToRoute or BackRoute. */
abstract class NavRoute
