-- Seed data (drabezo database). Loaded by scripts/db after the schema, which sets
-- settings.local_static_directory to the checkout's static folder afterwards.

INSERT INTO settings (code, name, address, contact_number, website, default_primary_color, default_city_code, default_religion_code, local_static_directory)
VALUES ('DRABEZO', 'Drabezo Community Portal', 'Poblacion, Manila', '0917-000-0000', 'http://localhost:8080/', '#0d6efd', '000775', '00001', '');
INSERT INTO face_log_settings (type, init_date) VALUES ('DEFAULT', '2024-01-01');
INSERT INTO telegram_settings (bot_token, bot_name, bot_url, bot_support_url, update_id) VALUES ('', 'drabezo_bot', '', '', 0);

-- links: guest and user home, log in / out, links and user rights
INSERT INTO link (code, class_forname, page, label, description, icon, is_user, purposes) VALUES
('GH', '', 'index.jsp', 'Home', 'Guest home page', 'fa-house', 0, 'NON-AUD'),
('GHL', 'com.drabezo.user.LoginAction', 'user/login.jsp', 'Log in', 'Log in form', 'fa-right-to-bracket', 0, 'NON-AUD'),
('UH', '', 'index.jsp', 'Home', 'User home page', 'fa-house', 0, 'NON-AUD'),
('UHL', 'com.drabezo.user.LogoutAction', 'index.jsp', 'Log out', 'Log out to the guest home page', 'fa-right-from-bracket', 0, 'NON-AUD'),
('001', 'com.drabezo.link.LinkAction', 'link/link.jsp', 'Links', 'Menu and page registry', 'fa-link', 1, 'ADD~UPDATE~DELETE'),
('002', 'com.drabezo.linkuser.LinkUserAction', 'linkuser/linkUser.jsp', 'User Rights', 'Rights of each user per link and purpose', 'fa-user-lock', 1, 'UPDATE');

INSERT INTO user (code, user_name, password, last_name, first_name, middle_name, gender, is_active, user_group_code, added_by) VALUES
('000000000001', 'admin', 'admin123', 'Administrator', 'System', '', 'M', 1, '1', 'SYSTEM'),
('000000000002', 'jdelacruz', 'juan1234', 'Dela Cruz', 'Juan', 'Santos', 'M', 1, '2', 'SYSTEM'),
('000000000003', 'mreyes', 'maria1234', 'Reyes', 'Maria', 'Lopez', 'F', 1, '2', 'SYSTEM');

INSERT INTO link_user (link_code, user_code, purpose, added_by) VALUES
('001', '000000000001', 'NON-AUD', 'SYSTEM'), ('001', '000000000001', 'ADD', 'SYSTEM'),
('001', '000000000001', 'UPDATE', 'SYSTEM'), ('001', '000000000001', 'DELETE', 'SYSTEM'),
('002', '000000000001', 'NON-AUD', 'SYSTEM'), ('002', '000000000001', 'UPDATE', 'SYSTEM'),
('001', '000000000002', 'NON-AUD', 'SYSTEM');
