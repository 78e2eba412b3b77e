/*
 * Holds the game's user-facing Vietnamese text. There are per-screen groups of static String and
 * String[] fields, and many static getters that each return one fixed literal. statName picks one
 * of five stat names by index. Several getters return identical text under different names, for
 * example backLabel and backText, or buyLabel and buyCommandLabel. A wording change made in one of
 * them is therefore not seen by callers of the other.
 */
package game;

public class Strings
{
    /**
     * No getter reads languageIndex; every method returns the same literal whatever its value.
     */
    public static int languageIndex;
    /**
     * Each screen group has six single strings and three arrays. None of them is initialised in
     * this class, so they stay null until assigned elsewhere, and callers must allow for null.
     */
    public static String menuTitle, menuText, menuHint, menuPrompt, menuCaption, menuNotice;
    public static String[] menuLabels, menuLines, menuNames;
    public static String shopTitle, shopText, shopHint, shopPrompt, shopCaption, shopNotice;
    public static String[] shopLabels, shopLines, shopNames;
    public static String roomTitle, roomText, roomHint, roomPrompt, roomCaption, roomNotice;
    public static String[] roomLabels, roomLines, roomNames;
    public static String lobbyTitle, lobbyText, lobbyHint, lobbyPrompt, lobbyCaption, lobbyNotice;
    public static String[] lobbyLabels, lobbyLines, lobbyNames;
    public static String battleTitle, battleText, battleHint, battlePrompt, battleCaption, battleNotice;
    public static String[] battleLabels, battleLines, battleNames;
    public static String turnTitle, turnText, turnHint, turnPrompt, turnCaption, turnNotice;
    public static String[] turnLabels, turnLines, turnNames;
    public static String windTitle, windText, windHint, windPrompt, windCaption, windNotice;
    public static String[] windLabels, windLines, windNames;
    public static String itemTitle, itemText, itemHint, itemPrompt, itemCaption, itemNotice;
    public static String[] itemLabels, itemLines, itemNames;
    public static String weaponTitle, weaponText, weaponHint, weaponPrompt, weaponCaption, weaponNotice;
    public static String[] weaponLabels, weaponLines, weaponNames;
    public static String avatarTitle, avatarText, avatarHint, avatarPrompt, avatarCaption, avatarNotice;
    public static String[] avatarLabels, avatarLines, avatarNames;
    public static String inventoryTitle, inventoryText, inventoryHint, inventoryPrompt, inventoryCaption, inventoryNotice;
    public static String[] inventoryLabels, inventoryLines, inventoryNames;
    public static String missionTitle, missionText, missionHint, missionPrompt, missionCaption, missionNotice;
    public static String[] missionLabels, missionLines, missionNames;
    public static String rewardTitle, rewardText, rewardHint, rewardPrompt, rewardCaption, rewardNotice;
    public static String[] rewardLabels, rewardLines, rewardNames;
    public static String rankTitle, rankText, rankHint, rankPrompt, rankCaption, rankNotice;
    public static String[] rankLabels, rankLines, rankNames;
    public static String friendTitle, friendText, friendHint, friendPrompt, friendCaption, friendNotice;
    public static String[] friendLabels, friendLines, friendNames;
    public static String chatTitle, chatText, chatHint, chatPrompt, chatCaption, chatNotice;
    public static String[] chatLabels, chatLines, chatNames;
    public static String clanTitle, clanText, clanHint, clanPrompt, clanCaption, clanNotice;
    public static String[] clanLabels, clanLines, clanNames;
    public static String teamTitle, teamText, teamHint, teamPrompt, teamCaption, teamNotice;
    public static String[] teamLabels, teamLines, teamNames;
    public static String mapTitle, mapText, mapHint, mapPrompt, mapCaption, mapNotice;
    public static String[] mapLabels, mapLines, mapNames;
    public static String profileTitle, profileText, profileHint, profilePrompt, profileCaption, profileNotice;
    public static String[] profileLabels, profileLines, profileNames;
    public static String optionTitle, optionText, optionHint, optionPrompt, optionCaption, optionNotice;
    public static String[] optionLabels, optionLines, optionNames;
    public static String soundTitle, soundText, soundHint, soundPrompt, soundCaption, soundNotice;
    public static String[] soundLabels, soundLines, soundNames;
    public static String helpTitle, helpText, helpHint, helpPrompt, helpCaption, helpNotice;
    public static String[] helpLabels, helpLines, helpNames;
    public static String loginTitle, loginText, loginHint, loginPrompt, loginCaption, loginNotice;
    public static String[] loginLabels, loginLines, loginNames;
    public static String registerTitle, registerText, registerHint, registerPrompt, registerCaption, registerNotice;
    public static String[] registerLabels, registerLines, registerNames;
    public static String serverTitle, serverText, serverHint, serverPrompt, serverCaption, serverNotice;
    public static String[] serverLabels, serverLines, serverNames;
    /**
     * The connection group has only five strings and two arrays, with no Notice or Names field,
     * unlike every other group.
     */
    public static String connectionTitle, connectionText, connectionHint, connectionPrompt, connectionCaption;
    public static String[] connectionLabels, connectionLines;
    public static String moneyTitle, moneyText, moneyHint, moneyPrompt, moneyCaption, moneyNotice;
    public static String[] moneyLabels, moneyLines, moneyNames;
    public static String resultTitle, resultText, resultHint, resultPrompt, resultCaption, resultNotice;
    public static String[] resultLabels, resultLines, resultNames;

    /**
     * Runs once, when the class is first initialised: Static.regClass(14) first, then cinitclone.
     */
    static
    {
        Static.regClass(14);
        cinitclone();
    }

    /**
     * Empty, so calling it again resets nothing, and the fields keep whatever values they already
     * hold.
     */
    public static void cinitclone()
    {
    }

    /**
     * Asks whether to log into a different account.
     */
    public static String accountPrompt() { return "Bạn có muốn vào tài khoản khác không?"; }
    public static String areaLabel() { return "Khu vực"; }
    public static String backLabel() { return "Trở về"; }
    public static String backText() { return "Trở về"; }
    public static String balanceLabel() { return "Tài khoản"; }
    public static String battleFireLabel() { return "Bắn"; }
    public static String battleItemsLabel() { return "Vật phẩm"; }
    public static String battleLeaveLabel() { return "Thoát"; }
    public static String battlePauseLabel() { return "Tạm dừng"; }
    public static String battlePausedText() { return "Đang tạm dừng"; }
    public static String battleResumeLabel() { return "Tiếp tục"; }
    /**
     * "System busy, please try again later."
     */
    public static String busyText() { return "Hệ thống đang bận, vui lòng thử lại sau"; }
    public static String buyCommandLabel() { return "Mua"; }
    /**
     * Ends in a space so a price can be appended directly, as in prefix + 500 + coinUnit().
     * confirmPricePrefix, deletePrompt and detailPrefix return this same literal.
     */
    public static String buyConfirmPrefix() { return "Bạn có muốn mua với giá "; }
    public static String buyLabel() { return "Mua"; }
    /**
     * The two purchase options read "buy with lượng" and "buy with vàng", matching gemUnit and
     * goldUnit.
     */
    public static String buyWithGemsLabel() { return "Mua bằng lượng"; }
    public static String buyWithGoldLabel() { return "Mua bằng vàng"; }
    public static String callText() { return "Gọi hỗ trợ"; }
    public static String nameCheckLabel() { return "Kiểm tra tên"; }
    public static String searchResultsTitle() { return "Kết quả tìm kiếm"; }
    /**
     * Result messages for cancelling: "cancel failed" and, further down, "cancel succeeded".
     */
    public static String cancelFailedText() { return "Hủy không thành công"; }
    public static String cancelLabel() { return "Hủy"; }
    public static String cancelSuccessText() { return "Hủy thành công"; }
    public static String cardBoughtMessage() { return "Mua thẻ thành công"; }
    public static String changesPrompt() { return "Bạn có muốn lưu thay đổi không?"; }
    /**
     * The three prompts of the password-change dialog, in order: old password, new password, new
     * password again.
     */
    public static String oldPasswordPrompt() { return "Nhập mật khẩu cũ"; }
    public static String newPasswordPrompt() { return "Nhập mật khẩu mới"; }
    public static String repeatPasswordPrompt() { return "Nhập lại mật khẩu mới"; }
    public static String claimLabel() { return "Nhận"; }
    public static String clearCacheText() { return "Xóa dữ liệu"; }
    public static String closeLabel() { return "Đóng"; }
    /**
     * Currency units start with a space so they follow a number directly, giving "100 vàng".
     * firstCurrency and goldUnit return the same text, as do coinNameAlt, secondCurrency and
     * gemUnit.
     */
    public static String coinName() { return " vàng"; }
    public static String coinNameAlt() { return " lượng"; }
    public static String coinOptionLabel() { return "Mua bằng xu"; }
    /**
     * StoreScreen also uses this as its left command label, leading space included. currencyUnit
     * returns the same text.
     */
    public static String coinUnit() { return " xu"; }
    /**
     * Validation message for an empty password-confirmation field, alongside passwordEmpty and
     * passwordMismatch.
     */
    public static String confirmEmpty() { return "Bạn chưa nhập lại mật khẩu"; }
    public static String confirmMessage() { return "Yêu cầu đã được gửi"; }
    public static String confirmPricePrefix() { return "Bạn có muốn mua với giá "; }
    public static String confirmText() { return "Tin nhắn đã được gửi"; }
    public static String exitGameQuestion() { return "Bạn có muốn thoát game không?"; }
    public static String connectLabel() { return "Kết nối"; }
    public static String currencyUnit() { return " xu"; }
    public static String dataClearedMessage() { return "Đã xóa dữ liệu"; }
    public static String deletePrompt() { return "Bạn có muốn mua với giá "; }
    public static String detailPrefix() { return "Bạn có muốn mua với giá "; }
    public static String buyManyLabel() { return "Mua nhiều"; }
    /**
     * Shown when the server connection drops, as distinct from serverUnavailable, which covers
     * failing to connect at all.
     */
    public static String disconnectedText() { return "Mất kết nối với máy chủ"; }
    public static String doneLabel() { return "Xong"; }
    /**
     * Leading space for "7 ngày" (days), used for item durations.
     */
    public static String durationUnit() { return " ngày"; }
    public static String replyText() { return "Trả lời"; }
    /**
     * Validation messages for top-up card entry: missing serial number and missing card code,
     * paired with serialPrompt and pinPrompt.
     */
    public static String emptySerialMessage() { return "Bạn chưa nhập số seri"; }
    public static String emptyPinMessage() { return "Bạn chưa nhập mã thẻ"; }
    public static String exitLabel() { return "Thoát"; }
    public static String firstCurrency() { return " vàng"; }
    /**
     * Neither foundPrefix nor foundSuffix has edge spaces, so the caller must add spaces around
     * the player name placed between them.
     */
    public static String foundPrefix() { return "Đã tìm thấy"; }
    public static String foundSuffix() { return "và gửi lời mời kết bạn"; }
    public static String gemUnit() { return " lượng"; }
    public static String goldUnit() { return " vàng"; }
    public static String inventoryLabel() { return "Hành trang"; }
    /**
     * Screen titles and main-menu entries are upper-case literals, while command labels such as
     * playCommandLabel and joinLabel are sentence case.
     */
    public static String missionsTitle() { return "NHIỆM VỤ"; }
    public static String itemsTitle() { return "VẬT PHẨM"; }
    public static String joinLabel() { return "Vào"; }
    public static String launchPrompt() { return "Bạn có muốn nạp tiền không?"; }
    public static String leaveGameText() { return "Bạn có muốn rời trận đấu không?"; }
    public static String levelListTitle() { return "DANH SÁCH MÀN CHƠI"; }
    public static String listEmpty() { return "Danh sách trống"; }
    public static String loginRequired() { return "Bạn cần đăng nhập trước"; }
    public static String signUpText() { return "Đăng ký"; }
    public static String logoutPrompt() { return "Bạn có muốn đăng xuất không?"; }
    public static String playMenuItem() { return "CHƠI"; }
    public static String friendsMenuItem() { return "BẠN BÈ"; }
    public static String topUpMenuItem() { return "NẠP TIỀN"; }
    public static String rankingMenuItem() { return "XẾP HẠNG"; }
    public static String lobbyMenuItem() { return "PHÒNG CHỜ"; }
    public static String personalMenuItem() { return "CÁ NHÂN"; }
    public static String helpMenuItem() { return "HƯỚNG DẪN"; }
    public static String findMatchMenuItem() { return "TÌM TRẬN"; }
    public static String areaMenuItem() { return "KHU VỰC"; }
    public static String quickMatchMenuItem() { return "ĐẤU NHANH"; }
    public static String shopMenuItem() { return "CỬA HÀNG"; }
    public static String practiceMenuItem() { return "LUYỆN TẬP"; }
    public static String soundMenuItem() { return "ÂM THANH"; }
    public static String findFriendMenuItem() { return "TÌM BẠN"; }
    public static String friendListMenuItem() { return "DANH SÁCH BẠN"; }
    public static String itemsMenuItem() { return "VẬT PHẨM"; }
    public static String playersMenuItem() { return "NGƯỜI CHƠI"; }
    public static String eventsMenuItem() { return "SỰ KIỆN"; }
    public static String statusMenuItem() { return "TRẠNG THÁI"; }
    public static String onlineMenuItem() { return "TRỰC TUYẾN"; }
    public static String missionsMenuItem() { return "NHIỆM VỤ"; }
    public static String levelsMenuItem() { return "MÀN CHƠI"; }
    public static String changePasswordMenuItem() { return "ĐỔI MẬT KHẨU"; }
    /**
     * Mode list endpoints: "all" first and "free" last.
     */
    public static String modeListFirst() { return "TẤT CẢ"; }
    public static String modeListLast() { return "TỰ DO"; }
    public static String modeTwoPrompt() { return "Chọn vật phẩm để sử dụng"; }
    public static String nameLabel() { return "Tên"; }
    public static String namePrompt() { return "Nhập tên tài khoản"; }
    public static String nameRequiredMessage() { return "Bạn chưa nhập đủ thông tin"; }
    public static String noLabel() { return "Không"; }
    /**
     * "You do not have enough money."
     */
    public static String notEnoughMessage() { return "Bạn không đủ tiền"; }
    public static String notFound() { return "Không tìm thấy người chơi này"; }
    public static String noticeText() { return "Thông báo từ máy chủ"; }
    public static String openLinkQuestion() { return "Bạn có muốn mở liên kết này không?"; }
    public static String optionsLabel() { return "Tùy chọn"; }
    public static String ownedLabel() { return "Đang có"; }
    public static String messageSendingText() { return "Tin nhắn đang được gửi"; }
    public static String passwordEmpty() { return "Bạn chưa nhập mật khẩu"; }
    public static String passwordMismatch() { return "Mật khẩu nhập lại không khớp"; }
    public static String useItemQuestion() { return "Bạn có muốn dùng vật phẩm này không?"; }
    public static String playCommandLabel() { return "Chơi"; }
    public static String playText() { return "Chơi"; }
    /**
     * Leading space so a count reads "4 người" (players).
     */
    public static String playerSuffix() { return " người"; }
    public static String pleaseWaitMessage() { return "Vui lòng chờ..."; }
    public static String pointsLabel() { return "Tiến độ"; }
    public static String priceLabel() { return "Giá"; }
    public static String purchaseSuccessMessage() { return "Mua thành công"; }
    public static String purchasingMessage() { return "Đang mua..."; }
    public static String quantityLabel() { return "Số lượng"; }
    /**
     * Has no leading space, unlike stockSuffix, so the caller supplies the gap.
     */
    public static String quantitySuffix() { return "cái"; }
    public static String quantityTitle() { return "Chọn số lượng"; }
    /**
     * Returns the text "1", not a number; callers that need a count must parse it.
     */
    public static String quantityValue() { return "1"; }
    public static String quickPlayLabel() { return "Chơi nhanh"; }
    public static String rankUnit() { return "hạng"; }
    /**
     * Leading space for "120 điểm" (points); rankUnit has none.
     */
    public static String scoreUnit() { return " điểm"; }
    public static String refreshLabel() { return "Làm mới"; }
    public static String reloadLabel() { return "Làm mới"; }
    /**
     * Trailing space so the recipient's name can be appended directly.
     */
    public static String sendMessagePrefix() { return "Gửi tin nhắn cho "; }
    public static String requestNotice() { return "Đã gửi yêu cầu"; }
    public static String requestSentMessage() { return "Yêu cầu đã được gửi, vui lòng chờ"; }
    public static String resetText() { return "Nhập lại"; }
    public static String logoutLabel() { return "Đăng xuất"; }
    public static String resultFailed() { return "Không thành công"; }
    public static String resultOk() { return "Thành công"; }
    public static String resultRejected() { return "Người chơi đã từ chối"; }
    public static String rewardLabel() { return "Nhận thưởng"; }
    public static String rewardOther() { return "Phần thưởng khác."; }
    public static String rewardPrefix() { return "Thưởng "; }
    public static String roomLabel() { return "Phòng"; }
    public static String searchingText() { return "Đang tìm người chơi"; }
    public static String secondCurrency() { return " lượng"; }
    public static String secondUnitLabel() { return "lượng"; }
    public static String selectLabel() { return "Chọn"; }
    public static String selectText() { return "Chọn"; }
    /**
     * Shown when no connection to the server can be made.
     */
    public static String serverUnavailable() { return "Không kết nối được máy chủ"; }
    public static String shopLabel() { return "Cửa hàng"; }
    public static String shopPrompt() { return "Chọn vật phẩm để sử dụng"; }
    public static String shopTitle() { return "CỬA HÀNG"; }
    public static String showListLabel() { return "Chọn"; }
    /**
     * Shown when SMS sending is not supported on the device.
     */
    public static String smsNotAllowed() { return "Chức năng SMS không được hỗ trợ"; }
    public static String stockSuffix() { return " cái"; }
    public static String surrenderText() { return "Bạn có muốn đầu hàng không?"; }
    public static String title() { return "VẬT PHẨM"; }
    public static String triesLabel() { return "Số lượt"; }
    public static String triesSuffix() { return "lượt"; }
    public static String unavailableText() { return "Không bán"; }
    public static String unitLabel() { return "cái"; }
    public static String valueLabel() { return "Số lượt"; }
    public static String valueUnit() { return "lượt"; }
    public static String waitText() { return "Đang tải"; }
    public static String waitingMessage() { return "Vui lòng chờ..."; }
    public static String waitingText() { return "Đang vào phòng"; }
    public static String yesLabel() { return "Có"; }
    /**
     * Inbox hint: select a letter to read it; the menu offers reply, delete the sender, and delete
     * all letters.
     */
    public static String getNotice() { return "Chọn thư để đọc. Menu: trả lời, xóa bạn gửi thư, xóa hết thư"; }
    public static String addFriendLabel() { return "Kết bạn"; }
    public static String cardLabel() { return "Nạp thẻ"; }
    public static String chatLabel() { return "Chat"; }
    public static String clearAllLabel() { return "Xóa hết"; }
    public static String emptyInputMessage() { return "Bạn chưa nhập thông tin"; }
    public static String emptyListText() { return "Danh sách trống"; }
    public static String exchangeLabel() { return "Đổi thưởng"; }
    public static String friendsTitle() { return "BẠN BÈ"; }
    /**
     * Both purchase confirmations end in a space so a price or item can be appended; goldBuyPrompt
     * is the vàng counterpart.
     */
    public static String gemBuyPrompt() { return "Bạn có muốn mua bằng lượng không? "; }
    public static String giftcodePrompt() { return "Nhập mã quà tặng"; }
    public static String goldBuyPrompt() { return "Bạn có muốn mua bằng vàng không? "; }
    public static String helpLabel() { return "Hướng dẫn"; }
    public static String inboxTitle() { return "HỘP THƯ"; }
    public static String leaveRoomLabel() { return "Rời phòng"; }
    public static String loginEmptyMessage() { return "Bạn chưa nhập tên hoặc mật khẩu"; }
    public static String loginLabel() { return "Đăng nhập"; }
    public static String notReadyLabel() { return "Hủy sẵn sàng"; }
    /**
     * Warns that opening the web page will close the game, so the caller should expect the app to
     * exit.
     */
    public static String openWebPrompt() { return "Bạn có muốn mở trang web không? Trò chơi sẽ đóng lại."; }
    public static String passwordLabel() { return "Mật khẩu"; }
    public static String pinPrompt() { return "Nhập mã thẻ"; }
    public static String readyLabel() { return "Sẵn sàng"; }
    public static String rememberLabel() { return "Nhớ mật khẩu"; }
    public static String removeFriendLabel() { return "Xóa bạn"; }
    public static String serialPrompt() { return "Nhập số seri"; }
    public static String smsFailedMessage() { return "Gửi tin nhắn thất bại"; }
    public static String smsSentMessage() { return "Đã gửi tin nhắn"; }
    public static String topUpLabel() { return "Nạp tiền"; }
    /**
     * "Mua " with a trailing space, meant to be followed by the item name.
     */
    public static String buyItemPrompt() { return "Mua "; }
    public static String usernameLabel() { return "Tên đăng nhập"; }
    public static String webLabel() { return "Trang web"; }
    /**
     * Controls: left/right move, up/down set the firing angle, and the middle key starts charging
     * power and fires on the second press. A shot fires by itself once power reaches 100, and each
     * turn is time-limited.
     */
    public static String tutorialText() { return "Dùng phím trái, phải để di chuyển. Phím lên, xuống để chỉnh góc bắn. Nhấn phím giữa để lấy lực, nhấn lần nữa để bắn; lực lên đến 100 thì đạn tự bắn. Mỗi lượt có thời gian giới hạn, hãy bắn trúng đối thủ trước khi hết giờ."; }
    public static String tutorialTitle() { return "HƯỚNG DẪN"; }
    public static String searchLabel() { return "Tìm"; }
    public static String statPointsLabel() { return "Điểm tiềm năng"; }
    public static String profileTitle() { return "THÔNG TIN"; }
    public static String freePointsLabel() { return "Điểm chưa cộng"; }
    public static String soundLabel() { return "ÂM THANH"; }
    public static String volumeLabel() { return "Âm lượng"; }
    public static String saveLabel() { return "Lưu"; }
    public static String resetLabel() { return "Đặt lại"; }
    public static String searchPrompt() { return "Nhập tên người chơi"; }
    public static String pagePrompt() { return "Nhập số trang"; }
    /**
     * Builds a new five-element array on every call and indexes it. i must be 0..4 (strength,
     * defence, HP, luck, agility); any other value throws ArrayIndexOutOfBoundsException.
     */
    public static String statName(int i) { return new String[] { "Sức mạnh", "Phòng thủ", "Máu", "May mắn", "Nhanh nhẹn" }[i]; }
}
