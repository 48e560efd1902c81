package app.resources;

/**
 * One holder for the resource-id tables: each nested name is the table of that kind
 * (AppResources.DimenIds.x reads DimenIds.x), so callers that go through the holder and callers
 * that import a table directly read the same fields.
 */
public abstract class AppResources {
    public abstract static class DimenIds extends app.resources.DimenIds {
    }

    public abstract static class StringIds extends app.resources.StringIds {
    }

    public abstract static class ResourceIds extends app.resources.ResourceIds {
    }

    public abstract static class MipmapIds extends app.resources.MipmapIds {
    }
}
