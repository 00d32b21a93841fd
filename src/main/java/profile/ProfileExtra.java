package profile;

/**
 * The profile edit screen's row clicks, as the edit binding forwards them: avatar, nickname, about
 * me, gender and birthday rows.
 */
public interface ProfileExtra {
    void pickAvatar();

    void editNickname();

    void editAbout();

    void pickGender();

    void pickBirthday();
}
