package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This is a read view that is shared by the AppMeta message and its builder. Fields with a has
 * method are optional: their get method returns the protobuf default when the field is unset,
 * which is an empty string or 0. Fields without a has method, such as maAuthState, maMaxMc,
 * maMcCacheLimit, maLaunchId, maAttempt and maFingerprintApp, give no way to tell an unset value
 * from one that was set to its default. Each string field also has a Bytes variant that returns
 * the same value encoded as UTF-8.
 */
public interface AppMetaOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * This returns the default instance of the message type. In that instance every field is unset
   * or at its default value.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <pre>
   * Тип взаимодействия с пользователем
   * </pre>
   *
   * @return The maInteractionType.
   */
  String getMaInteractionType();
  /**
   * <pre>
   * Тип взаимодействия с пользователем
   * </pre>
   *
   * @return The bytes for maInteractionType.
   */
  ByteString
      getMaInteractionTypeBytes();

  /**
   * <pre>
   * Текущий IPv4-адрес
   * </pre>
   *
   * @return Whether the maDeviceIpv4 field is set.
   */
  boolean hasMaDeviceIpv4();
  /**
   * <pre>
   * Текущий IPv4-адрес
   * </pre>
   *
   * @return The maDeviceIpv4.
   */
  String getMaDeviceIpv4();
  /**
   * <pre>
   * Текущий IPv4-адрес
   * </pre>
   *
   * @return The bytes for maDeviceIpv4.
   */
  ByteString
      getMaDeviceIpv4Bytes();

  /**
   * <pre>
   * Текущий IPv6-адрес
   * </pre>
   *
   * @return Whether the maDeviceIpv6 field is set.
   */
  boolean hasMaDeviceIpv6();
  /**
   * <pre>
   * Текущий IPv6-адрес
   * </pre>
   *
   * @return The maDeviceIpv6.
   */
  String getMaDeviceIpv6();
  /**
   * <pre>
   * Текущий IPv6-адрес
   * </pre>
   *
   * @return The bytes for maDeviceIpv6.
   */
  ByteString
      getMaDeviceIpv6Bytes();

  /**
   * <pre>
   * Код страны iso
   * </pre>
   *
   * @return Whether the maCountryIso field is set.
   */
  boolean hasMaCountryIso();
  /**
   * <pre>
   * Код страны iso
   * </pre>
   *
   * @return The maCountryIso.
   */
  String getMaCountryIso();
  /**
   * <pre>
   * Код страны iso
   * </pre>
   *
   * @return The bytes for maCountryIso.
   */
  ByteString
      getMaCountryIsoBytes();

  /**
   * <pre>
   * Название города
   * </pre>
   *
   * @return Whether the maAppCity field is set.
   */
  boolean hasMaAppCity();
  /**
   * <pre>
   * Название города
   * </pre>
   *
   * @return The maAppCity.
   */
  String getMaAppCity();
  /**
   * <pre>
   * Название города
   * </pre>
   *
   * @return The bytes for maAppCity.
   */
  ByteString
      getMaAppCityBytes();

  /**
   * <pre>
   * Код мобильной страны
   * </pre>
   *
   * @return Whether the maMcc field is set.
   */
  boolean hasMaMcc();
  /**
   * <pre>
   * Код мобильной страны
   * </pre>
   *
   * @return The maMcc.
   */
  int getMaMcc();

  /**
   * <pre>
   * Код мобильной сети
   * </pre>
   *
   * @return Whether the maMnc field is set.
   */
  boolean hasMaMnc();
  /**
   * <pre>
   * Код мобильной сети
   * </pre>
   *
   * @return The maMnc.
   */
  int getMaMnc();

  /**
   * <pre>
   * Название оператора сотовой связи
   * </pre>
   *
   * @return Whether the maOperatorName field is set.
   */
  boolean hasMaOperatorName();
  /**
   * <pre>
   * Название оператора сотовой связи
   * </pre>
   *
   * @return The maOperatorName.
   */
  String getMaOperatorName();
  /**
   * <pre>
   * Название оператора сотовой связи
   * </pre>
   *
   * @return The bytes for maOperatorName.
   */
  ByteString
      getMaOperatorNameBytes();

  /**
   * <pre>
   * Текущий тип соединения
   * </pre>
   *
   * @return Whether the maConnectionType field is set.
   */
  boolean hasMaConnectionType();
  /**
   * <pre>
   * Текущий тип соединения
   * </pre>
   *
   * @return The maConnectionType.
   */
  String getMaConnectionType();
  /**
   * <pre>
   * Текущий тип соединения
   * </pre>
   *
   * @return The bytes for maConnectionType.
   */
  ByteString
      getMaConnectionTypeBytes();

  /**
   * <pre>
   * Состояние авторизации
   * </pre>
   *
   * @return The maAuthState.
   */
  String getMaAuthState();
  /**
   * <pre>
   * Состояние авторизации
   * </pre>
   *
   * @return The bytes for maAuthState.
   */
  ByteString
      getMaAuthStateBytes();

  /**
   * <pre>
   * Максимальное количество событий в локальном кеше
   * </pre>
   *
   * @return The maMaxMc.
   */
  int getMaMaxMc();

  /**
   * <pre>
   * Требуемое количество собранных событий для дальнейшей отправки
   * </pre>
   *
   * @return The maMcCacheLimit.
   */
  int getMaMcCacheLimit();

  /**
   * <pre>
   * Идентификатор запуска
   * </pre>
   *
   * @return The maLaunchId.
   */
  long getMaLaunchId();

  /**
   * <pre>
   * Количество попыток
   * </pre>
   *
   * @return The maAttempt.
   */
  int getMaAttempt();

  /**
   * <pre>
   * Фингерпринт приложения
   * </pre>
   *
   * @return The maFingerprintApp.
   */
  String getMaFingerprintApp();
  /**
   * <pre>
   * Фингерпринт приложения
   * </pre>
   *
   * @return The bytes for maFingerprintApp.
   */
  ByteString
      getMaFingerprintAppBytes();

  /**
   * This reports whether all required fields are set, as defined by the protobuf lite contract.
   */
  @Override
  boolean isInitialized();
}
