/*
 * Mutable holder for an AdState, a BehaviorType listener and an IIgniteServiceAPI service
 * interface; each field is null until assigned.
 */
package ignite.service;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import app.ads.AdState;

import app.behavior.BehaviorType;

public final class ServiceHolder {
    public AdState sessionCache;
    public BehaviorType eventListener;
    public IIgniteServiceAPI igniteService;
}
