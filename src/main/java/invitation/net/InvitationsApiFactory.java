/*
 * Supplies InvitationServiceImpl instances for dependency injection. create wraps a
 * CesAccountService provider, and get asks that provider for a service and passes it to the static
 * newInvitationsApiFactory, which calls the constructor. The static method also lets code build an
 * instance directly from a service, with no provider.
 */
package invitation.net;

/**
 * Singleton scope is only recorded as metadata. This class caches nothing, so every get() builds a
 * new InvitationServiceImpl.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class InvitationsApiFactory implements dagger.internal.Factory<InvitationServiceImpl> {
  private final javax.inject.Provider<com.cyvenex.ces.api.CesAccountService> cesAccountServiceProvider;

  public InvitationsApiFactory(javax.inject.Provider<com.cyvenex.ces.api.CesAccountService> cesAccountServiceProvider1) {
    this.cesAccountServiceProvider = cesAccountServiceProvider1;
  }

  public static InvitationsApiFactory create(javax.inject.Provider<com.cyvenex.ces.api.CesAccountService> cesAccountServiceProvider1) {
    return new InvitationsApiFactory(cesAccountServiceProvider1);
  }

  public static InvitationServiceImpl newInvitationsApiFactory(com.cyvenex.ces.api.CesAccountService cesAccountService) {
    return new InvitationServiceImpl(cesAccountService);
  }

  @java.lang.Override
  public InvitationServiceImpl get() {
    // The provider is queried on every get, so whether the CesAccountService is shared depends on
    // how that provider is bound.
    return newInvitationsApiFactory(cesAccountServiceProvider.get());
  }
}
