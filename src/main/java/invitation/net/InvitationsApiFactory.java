package invitation.net;

/**
 * Singleton scope is only recorded as metadata. This class caches nothing, so every get() builds a
 * new InvitationsApi.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class InvitationsApiFactory implements dagger.internal.Factory<InvitationsApi> {
  private final inject.Provider<account.CesAccountService> cesAccountServiceProvider;

  public InvitationsApiFactory(inject.Provider<account.CesAccountService> cesAccountServiceProvider1) {
    this.cesAccountServiceProvider = cesAccountServiceProvider1;
  }

  public static InvitationsApiFactory create(inject.Provider<account.CesAccountService> cesAccountServiceProvider1) {
    return new InvitationsApiFactory(cesAccountServiceProvider1);
  }

  /**
   * Builds directly from a service the caller already holds, bypassing the provider.
   */
  public static InvitationsApi newInvitationsApiFactory(account.CesAccountService cesAccountService) {
    return new InvitationsApi(cesAccountService);
  }

  @java.lang.Override
  public InvitationsApi get() {
    return newInvitationsApiFactory(cesAccountServiceProvider.get());
  }
}
